/*
 * Response shape for the news feed. It holds the item and slider lists, plus the URL prefixes and
 * image suffix that turn an nid or image name into a full address. SliderBean reuses every
 * NewsBean field for carousel entries.
 */
package com.solsara.app.zzqstrategy.app.bean;

import com.rudni.frame.mvp.bean.BaseBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeDataBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        /**
         * 详情页地址前缀，拼上 nid
         */
        public String nUrl;
        /**
         * 图片地址前缀
         */
        public String iUrl;
        public ImgStyleBean imgStyle;
        public List<NewsBean> news;
        public List<SliderBean> slider;

        public static class ImgStyleBean {
            /**
             * 图片地址后缀
             */
            public String t;
        }

        public static class NewsBean {
            public String nid;
            public String title;
            public String author_name;
            /**
             * 3 为视频
             */
            public int type;
            public List<String> imgs;
            public int has_liked;
            public CategoryBean category;
            /**
             * 发布时间（秒）
             */
            public long release_time;

            /**
             * release_time holds seconds and Date takes milliseconds, hence the * 1000: 86400
             * becomes 86,400,000 ms. The day is formatted in the default time zone; Locale only
             * fixes the symbols.
             */
            public String getReleaseTime() {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(release_time * 1000));
            }

            public static class CategoryBean {
                public String cid;
                public String name;
            }
        }

        public static class SliderBean extends NewsBean {
        }
    }
}
