/*
 * Holds one feed entry with author name, photo, date, title, an avatortype code and ContentBean
 * blocks of video, article or image.
 */
package com.jalterio.shop.community.model;

import java.util.List;

public class CeshiBIn {

    public String name;
    public String photo;
    public String date;
    public String title;
    public int avatortype;
    public List<ContentBean> content;

    public class ContentBean {

        public int contenttype;
        public String video;
        public String article;
        public String img;
    }



}
