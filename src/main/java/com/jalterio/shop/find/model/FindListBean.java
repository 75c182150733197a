/*
 * Page payload of the find list; FindPresenter ignores a null result and treats an empty one as no
 * data, and FindFragment wraps each FindBean in an adapter item keyed by its type.
 */
package com.jalterio.shop.find.model;

import java.io.Serializable;
import java.util.List;

public class FindListBean {
    public List<FindBean> result;

    public class FindBean implements Serializable{
        public String articleUrl;
        public String img;
        public int readCount;
        public int type;
        public int articleId;
        public int commentCount;
        public String title;
        public int plays;
        public int findId;
        public String video;
        public String audio;

    }
}
