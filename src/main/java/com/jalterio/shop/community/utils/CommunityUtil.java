/*
 * Static helpers that open community screens. Each builds an explicit Intent whose extra keys must
 * match what the target activity reads.
 */
package com.jalterio.shop.community.utils;

import android.content.Context;
import android.content.Intent;

import com.jalterio.shop.community.model.CommunityPlateListEntity;
import com.jalterio.shop.community.ui.CommunityListActivity;
import com.jalterio.shop.community.ui.FlateContentActivity;
import com.jalterio.shop.community.ui.TagArticleListActivity;

public class CommunityUtil {

    public static void goToFlateContent(Context context,int articleId){
        Intent intent = new Intent();
        // The article id is sent as a String, so 42 arrives as "42".
        intent.putExtra("data_to_flate_articleid",""+articleId);
        intent.setClass(context,FlateContentActivity.class);
        context.startActivity(intent);
    }

    public static void goToCommunityList(Context context,String plateName,int fid){
        // The plate id and name travel together in one entity extra rather than as two separate
        // extras.
        CommunityPlateListEntity communityPlateListEntity = new CommunityPlateListEntity(fid,plateName);
        Intent  intent = new Intent();
        intent.setClass(context, CommunityListActivity.class);
        intent.putExtra("data_plate_home_for_community_list_plateid",communityPlateListEntity);
        context.startActivity(intent);
    }

    public static void goToTagList(Context context,int tagId,String tagName){
        Intent intent = new Intent();
        intent.setClass(context, TagArticleListActivity.class);
        // The tag id goes as an int and the name as a String, under separate keys.
        intent.putExtra("data_for_community_tag_list_tag_id", tagId);
        intent.putExtra("data_for_community_tag_list_tag_name", tagName);
        context.startActivity(intent);
    }

}
