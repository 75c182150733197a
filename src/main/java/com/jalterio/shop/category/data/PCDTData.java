/*
 * Holds one process-wide list of province entries. Callers replace the whole list with server data
 * through setPcdtData, and the private helpers can also fill it by parsing a JSON file with Gson.
 * getProvinceData returns a new list built from each entry's clone(), so callers do not hold
 * references into the shared list itself.
 */
package com.jalterio.shop.category.data;

import com.jalterio.shop.category.model.PCDTModel;
import com.jalterio.shop.city.model.BaseCityEntity;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * @description <br/>省市区数据
 */
public class PCDTData {

    private static PCDTData pcdtData;

    public static synchronized PCDTData getInstance() {
        if (pcdtData == null) {
            pcdtData = new PCDTData();
        }
        return pcdtData;
    }

    private PCDTData() {
    }

    /**
     * 从接口返回的数据
     *
     * @param pList
     */
    public void setPcdtData(List<BaseCityEntity> pList) {
        // Clearing first makes each call replace the stored provinces rather than append to them.
        // A null argument makes addAll throw.
        provinceList.clear();
        provinceList.addAll(pList);
    }

    // ---About gson--- - -
    private Gson gson = new Gson();

    // ---省市区数据列表--- - -
    public List<BaseCityEntity> provinceList = new ArrayList<>();

    //initData
    private void initData(Reader reader) {
        PCDTModel pcdtmodel = gson.fromJson(reader, PCDTModel.class);
        // Only the children of the first top-level entry are kept, and they are added without
        // clearing the list first. An empty data list makes get(0) throw.
        provinceList.addAll(pcdtmodel.data.get(0).children);
    }

    //read from local string
    private Reader getLocalStr(File file) {
        FileInputStream inputStream = null;
        try {
            // If the file is not found, the exception is only printed and inputStream stays null,
            // so the InputStreamReader constructor that follows receives null.
            inputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        return inputStreamReader;
    }

    /**
     * 返回省份列表的副本
     */
    public List<BaseCityEntity> getProvinceData() {

        List<BaseCityEntity> copyOfProvinces = new ArrayList<>();

        // A null or empty province list yields an empty list, never null.
        if (provinceList != null && provinceList.size() > 0) {
            for (BaseCityEntity proProvince : provinceList) {
                copyOfProvinces.add(proProvince.clone());
            }
        }

        return copyOfProvinces;
    }


}
