/*
 * Loads a bundled JSON list of store types and flattens it into three levels of names. initDatas
 * walks storetypelist and fills typeOne with first-level names. It maps each first-level name to
 * its second-level names in typeTwoMap, and each second-level name to its third-level names in
 * typeThreeMap. The parsed object is then dropped, and only these three results remain.
 */
package com.obvanor.showmestore.utils;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 得到开店分类工具类
 */
public class GetStoreTypeUtils {
    private String[] typeOne;
    private Map<String,String[]> typeTwoMap=new HashMap<>();
    private Map<String,String[]> typeThreeMap=new HashMap<>();
    private Context context;
    private JSONObject jsonObject;
    /**
     * 初始化json
     */
    public GetStoreTypeUtils(Context context) {
        this.context = context;
        // The order matters: initDatas reads the jsonObject that initJsonData fills.
        initJsonData();
        initDatas();
    }
    /**
     * 获取assets目录下面的json文件转换成字符串
     */
    private void initJsonData() {
        try {
            StringBuffer sb = new StringBuffer();
            InputStream is =getClass().getClassLoader().getResourceAsStream("assets/storeType.json");
            byte[] by =new byte[is.available()];
            int len = -1;
            while ((len = is.read(by))!= -1) {
                String str=new String(by,0,len,"utf-8");
                sb.append(str);
            }
            is.close();
            jsonObject = new JSONObject(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析json得到各级分类
     */
    private void initDatas() {
        try {
            // If loading failed, jsonObject is null and this call throws; the catch swallows it,
            // so typeOne stays null and both maps stay empty.
            JSONArray jsonArray = jsonObject.getJSONArray("storetypelist");
             typeOne=new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonOne = jsonArray.getJSONObject(i);
                String typeoneStr= jsonOne.getString("name");
                typeOne[i]=typeoneStr;

                JSONArray jsonTwoArray;
                try {
                 jsonTwoArray = jsonOne.getJSONArray("types");
                } catch (Exception e) {
                    // A first-level entry without "types" keeps its name in typeOne but gets no
                    // typeTwoMap entry.
                    continue;
                }
                String[]allTypeTwo=new String[jsonTwoArray.length()];
                for (int j = 0; j < jsonTwoArray.length(); j++) {
                    JSONObject jsonTwo = jsonTwoArray.getJSONObject(j);
                    String twoStr=jsonTwo.getString("name");
                    allTypeTwo[j]=twoStr;

                    JSONArray jsonThreeArray;
                    try {
                        jsonThreeArray = jsonTwo.getJSONArray("types");
                    } catch (Exception e) {
                        // A second-level entry without "types" stays in its parent's array but
                        // gets no typeThreeMap entry.
                        continue;
                    }
                    String[]allThree=new String[jsonThreeArray.length()];
                    for (int k = 0; k < jsonThreeArray.length(); k++) {
                        JSONObject jsonThree = jsonThreeArray.getJSONObject(k);
                        String threeStr=jsonThree.getString("name");
                        allThree[k]=threeStr;
                    }
                    // Entries are keyed by name, so a repeated name replaces the earlier one; e.g.
                    // A containing B containing C yields typeOne ["A"], A→["B"] and B→["C"].
                    typeThreeMap.put(twoStr, allThree);
                }
                typeTwoMap.put(typeoneStr, allTypeTwo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonObject=null;
    }

    /**
     * The getters return the fields themselves, so any change a caller makes also changes this
     * object's data.
     */
    public String[] getTypeOne() {
        return typeOne;
    }

    public Map<String, String[]> getTypeTwoMap() {
        return typeTwoMap;
    }

    public Map<String, String[]> getTypeThreeMap() {
        return typeThreeMap;
    }
}
