/*
 * Serializable news or video item with share data, stats, a related line and dealers. Flag getters
 * treat only "1" as true, and equality rests on documentId or vid.
 */
package com.wellatix.model;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class NewsModel implements Serializable {
    public String title;
    public List<String> pic;// 图片url 素材信息时 显示
    public String shareUrl;//分享url
    public String shareDesc;//分享描述
    public String sharePic;//分享图片url
    public String documentId;
    public String time;// 2016-04-14 17:54:27
    public String days;// 20160414
    public String content;// 摘要
    public String className;
    public String classId;
    public String docatt;
    public String fileName;//文件url
    public String author;//作者名
    public String hits;//阅读人数 12
    public String isVideo;//是否是视频信息 1 是 0 否（素材信息无 该字段）
    public String isZan;//是否点赞 1 是 0 否
    public String isCollect;//是否收藏 1 是 0 否（素材信息无 该字段）
    public String vid;//视频id 应该只在视频时可用
    public String videoLen;//视频时长(单位秒)
    public CarModel releLineInfo;//相关车系
    public List<DealerModel> dealerList;//适用经销商 1~n条 素材信息 资讯类别信息无 该字段

    public boolean isVideo(){
        return "1".equals(isVideo);
    }

    public boolean isVote(){
        return "1".equals(isZan);
    }

    public boolean isCollect(){
        return "1".equals(isCollect);
    }

    /**
     * Two models are equal when they share a documentId that is non-null and not "0", or else a
     * vid that meets the same test; two "0" documentIds fall through to the vid check.
     */
    @Override
    public boolean equals(Object obj) {
        if(this==obj){
            return true;
        }
        if(!(obj instanceof  NewsModel)){
            return false;
        }
        NewsModel other = (NewsModel)obj;
        return (documentId!=null&&!"0".equals(documentId)&&documentId.equals(other.documentId))||(vid!=null&&!"0".equals(vid)&&vid.equals(other.vid));
    }

    /**
     * Constant so that models judged equal on either documentId or vid always share a hash code.
     */
    @Override
    public int hashCode() {
        return 1;
    }
}
