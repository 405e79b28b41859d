/*
 * Holds merchants: a string code and message plus a list of merchants with id, name, title,
 * thumbnail, distance, phone, address, content, image list, coupon id and coordinates, all as
 * strings. Only the element class is Serializable, so one merchant can go through Java
 * serialization but the reply wrapper cannot.
 */
package com.cymevik.taoke.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Merchants of a city, with their coupon.
 */
public class ResMerchantListBean {
    private String code;
    private String msg;
    private List<ResultBean> result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Serializable needs every field to be serializable too. Strings are, but img's List must be a
     * serializable implementation at runtime, or writing fails with NotSerializableException.
     */
    public static class ResultBean implements Serializable {
        private String id;
        private String name;
        private String title;
        private String thumb;
        private String distance;
        private String tel;
        private String address;
        private String content;
        private List<String> img;
        private String coupon_id;
        /**
         * Latitude and longitude are strings, so map or distance math needs parsing, and distance
         * is its own string, not derived from them here.
         */
        private String latitude;
        private String longitude;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getDistance() {
            return distance;
        }

        public String getTel() {
            return tel;
        }

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImg() {
            return img;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
