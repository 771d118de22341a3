/*
 * Search result combining a brand summary, one line, the matching lines and related news
 * documents, all as simple public fields.
 */
package com.wellatix.model;

import java.util.List;

public class CarSearchResultModel
{
    /**
     * brandInfo : {"brandId":97,"brandName":"本田","lineNum":7}
     * lineList : [{"dealerPrice":0,"isFollow":0,"lineId":51,"lineName":"飞度","logoUrl":"","marketTime":20140501,"disPrice":5.5,"showPrice":0}]
     * lineInfo : {"dealerPrice":0,"isFollow":0,"lineId":51,"lineName":"飞度","logoUrl":"","marketTime":20140501,"disPrice":5.5,"showPrice":0}
     * documentList : []
     */

    public BrandInfo brandInfo;
    public CarModel lineInfo;
    public List<CarModel> lineList;
    public List<NewsModel> documentList;

    /**
     * Brand summary holding id, name and line count, all as strings.
     */
    public class BrandInfo
    {
        public String brandId;
        public String brandName;
        public String lineNum;
    }
}
