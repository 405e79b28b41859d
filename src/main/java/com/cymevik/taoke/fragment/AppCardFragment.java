/*
 * Loads a list of cards from the server into a grid and opens AppCardInfoActivity for a tapped
 * card. initData sends the first request only when the "type" argument is "1". freshData repeats
 * the request with any type the caller passes. Both replies arrive in response under the tag
 * "card", where a non-empty result replaces cardList and the grid's adapter. onAppItemClick reads
 * cardList, so taps depend on a first non-empty reply having filled it.
 */
package com.cymevik.taoke.fragment;

import butterknife.BindView;

import com.bridador.base.base.BaseFragment;
import com.bridador.base.interfaces.AppListener;
import com.bridador.base.interfaces.RxJavaCallBack;
import com.bridador.base.utils.Utils;
import com.bridador.base.widget.CustomGridView;
import com.cymevik.taoke.R;
import com.cymevik.taoke.activity.mine.AppCardInfoActivity;
import com.cymevik.taoke.adapter.CardListAdapter;
import com.cymevik.taoke.bean.ResCardListBean;
import com.cymevik.taoke.utils.SPUtils;

import java.util.List;

public class AppCardFragment extends BaseFragment implements AppListener.OnAppItemClickListener, RxJavaCallBack {

    @BindView(R.id.sCardGrid)
    CustomGridView sCardGrid;
    private List<ResCardListBean.ResultBean> cardList;

    @Override
    protected int getLayoutId() {
        return R.layout.app_card_fragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String type = getArguments().getString("type");
        // String.valueOf turns a missing "type" value into the text "null", so equals returns
        // false instead of throwing, and nothing loads.
        if(String.valueOf(type).equals("1")){
            sHttpManager.getCard(getActivity(), SPUtils.getToken(), 1, "1", "card", this);
        }
    }


    @Override
    public void onAppItemClick(int position) {
        // The card id is posted as a sticky event before goTo, so it is already waiting when the
        // detail screen starts. The position indexes cardList, the same list the current adapter
        // was built from.
        postSticky(null, String.valueOf(cardList.get(position).getId()));
        goTo(AppCardInfoActivity.class);
    }

    public void freshData(String type) {
        // This is the same request as initData without the "1" check, and the reply still comes
        // back under "card".
        sHttpManager.getCard(getActivity(), SPUtils.getToken(), 1, type, "card", this);
    }

    @Override
    public void response(Object o, String tag) {
        // Only the "card" tag is handled; any other tag is ignored.
        switch (tag) {
            case "card":
                showLog(o.toString());
                ResCardListBean resCardListBean = gson(o, ResCardListBean.class);
                String code = resCardListBean.getCode();
                String msg = resCardListBean.getMsg();
                if (code.equals("200")) {
                    List<ResCardListBean.ResultBean> result = resCardListBean.getResult();
                    // A null or empty result keeps the grid's current adapter, and cardList with
                    // it, so a tap still finds the card it shows.
                    if (result != null && result.size() > 0) {
                        cardList = result;
                        // Each reply builds a new adapter, so the click listener is attached again
                        // to that adapter.
                        CardListAdapter cardListAdapter = new CardListAdapter(getActivity(), cardList, R.layout.app_card_list_item_layout);
                        sCardGrid.setAdapter(cardListAdapter);
                        cardListAdapter.setOnAppItemClickListener(this);
                    }
                } else {
                    // For a non-200 code, the server's message is shown and the grid keeps
                    // whatever it last displayed.
                    Utils.hintDialog(getActivity(), msg, 2);
                }
                break;

        }
    }

    @Override
    public void error(String error) {
        // Transport errors only produce a toast and leave the grid and cardList as they were.
        toast(error);
    }
}
