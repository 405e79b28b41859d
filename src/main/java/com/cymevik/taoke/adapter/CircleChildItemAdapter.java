/*
 * Supplies the picture grid inside one circle post: each cell shows a picture bean's image and,
 * when type is "1", its price. Tapping a cell with type "1" opens the product detail screen for
 * that bean, while any other type opens the picture browser at the tapped index. The bean list and
 * the URL list built from it are kept side by side so their indexes match.
 */
package com.cymevik.taoke.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.PicBrowseActivity;
import com.cymevik.taoke.activity.home.AppShopDetailActivity1;
import com.cymevik.taoke.bean.CircleListBean;

import java.util.ArrayList;
import java.util.List;

public class CircleChildItemAdapter extends BaseAdapter {
    /**
     * Picture URLs in mList order, filled once by the constructor, so index i here belongs to bean
     * i; this is the list handed to the browser.
     */
    ArrayList<String> listAll;
    private Context mContext;
    private List<CircleListBean.ResultBean.DataBean.PictBean> mList;
    private String type;

    public CircleChildItemAdapter(Context context, List<CircleListBean.ResultBean.DataBean.PictBean> mList, String type) {
        super();
        this.mContext = context;
        this.mList = mList;
        this.type = type;
        listAll = new ArrayList<>();
        // A null bean list leaves listAll empty, and getCount then returns 0.
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                listAll.add(mList.get(i).getPict_url());
            }
        }

    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private onAppItemClickListener listener;

    public void setOnAppItemClickListener(onAppItemClickListener listener) {
        this.listener = listener;
    }

    public interface onAppItemClickListener {
        void onAppItemClick(int position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cricle_child, null);
            holder.sdvPic = convertView.findViewById(R.id.sdvPic);
            holder.tvPrice = convertView.findViewById(R.id.tvPrice);
            // Visibility is set only when a cell is inflated; this is enough because type is
            // assigned only in the constructor and so is the same for every recycled cell.
            if (type.equals("1")) {
                holder.tvPrice.setVisibility(View.VISIBLE);
            } else {
                holder.tvPrice.setVisibility(View.GONE);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CircleListBean.ResultBean.DataBean.PictBean info = mList.get(position);

        AdapterUtil.setImg((SimpleDraweeView) holder.sdvPic, info.getPict_url());
        holder.tvPrice.setText("¥" + info.getPrice());


        holder.sdvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With type "1" the bean's title and num_iid go to AppShopDetailActivity1.openMain
                // with "1" as the last argument; otherwise the browser intent carries the tapped
                // index as "num" and the whole URL list as "list".
                if ("1".equals(type)) {
                    AppShopDetailActivity1.openMain(mContext, info.getTitle(), info.getNum_iid(), "1");
                } else {
                    Intent intent = new Intent(mContext, PicBrowseActivity.class);
                    intent.putExtra("num", position);
                    intent.putStringArrayListExtra("list", listAll);
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView sdvPic;
        TextView tvPrice;
    }
}
