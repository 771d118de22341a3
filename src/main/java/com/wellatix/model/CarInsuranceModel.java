/*
 * Holds insurance and fee rate tables and turns a price, cc, seat count and coverage amount into
 * cost strings. getBiYao adds purchase tax, two banded lookups and shangpai, while
 * getShangYeBaoXian sums eleven premium methods, some of which call others such as get第三方责任险.
 * Prices are multiplied by 10000 before rates apply, and results come back as plain decimal
 * strings. Tables must be filled before the methods that read them run, since most read them
 * without null checks and only getCheChuan and getJiaoQiang catch exceptions.
 */
package com.wellatix.model;

import com.wellatix.app.AppConst;

import java.util.List;
import java.util.ListIterator;

import jo.lang.JoMath;
import jo.lang.JoMath2;

public class CarInsuranceModel
{
	public String shangpai;
	public Base gouzhishui;
	public List<Between> chechuan;
	public List<Between> jiaoqiang;
	
	public List<Total> sanzhe;
	public BaseBetween chesun;
	public List<Between> daoqiang;
	public List<Boli> boli;
	public Base ziran;
	public Base wuguo;
	public Base bujimianpei;
	public List<HuaHen> huaheng;
	public Base sheshui;
	public List<Total> chenke;
	public List<Total> siji;

	/**
	 * Each part comes from its own table; an unmatched band makes getCheChuan or getJiaoQiang
	 * return "", and that string is passed straight to addAll.
	 */
	public String getBiYao(String price, String cc, String seats)
	{
		String precent=getGouZhiShui(price);
		String money1=getCheChuan(cc);
		String money2=getJiaoQiang(seats);
		String shangpai=this.shangpai;
		return JoMath2.addAll(precent, money1, money2, shangpai).toPlainString();
	}

	public String getGouZhiShui(String price)
	{
		// 新车购置含税价格=裸车价格 ÷(税率+1)
		// 购置税 =乘用车：裸车价格 × 税率 √ZW 车辆裸价
		// 商用车：裸车价格 × 税率√
		JoMath2 math=new JoMath2();
		// Chains div then mul on one JoMath2, giving price × 10000 ÷ base × shuilv, read back
		// through getValue(0).
		math.div(JoMath2.mulAll(price, 10000).toPlainString(),gouzhishui.base).mul(gouzhishui.shuilv);
		return math.getValue(0).toPlainString();
	}

	public String getCheChuan(String cc)
	{
		// A null cc, a null table or a non-numeric remainder throws here; the trace is printed and
		// "" is returned.
		try
		{
			// Letters are stripped after upper-casing, e.g. "1.6l" → "1.6L" → "1.6", so the band
			// test sees 1.6.
			cc=cc.toUpperCase().replaceAll("[A-Z]", "");
			for (Between m : chechuan)
			{
				if (Float.valueOf(cc)>m.min&&Float.valueOf(cc)<=m.max)
				{
					return m.price;
				}
			}
			return "";
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return "";
	}

	public String getJiaoQiang(String seats)
	{
		try
		{
			for (Between m : jiaoqiang)
			{
				// Seats must parse as an integer; for example "5" matches the first band with min
				// < 5 <= max, and a parse failure yields "".
				if (Integer.valueOf(seats)>m.min&&Integer.valueOf(seats)<=m.max)
				{
					return m.price;
				}
			}
			return "";
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return "";
	}

	public class Base
	{
		public String shuilv;
		public String base;
	}

	/**
	 * Band row: lookups test min < value <= max, and the first match in list order wins.
	 */
	public class Between
	{
		public float min;
		public float max;
		public String shuilv;
		public String price;
	}

	public class BaseBetween
	{
		public String shuilv;
		public List<Between> base;
	}

	public class Total
	{
		public float total;
		public String price;
	}

	/**
	 * Chosen by exact float equality of total with the coverage amount, then banded by scaled
	 * price.
	 */
	public class HuaHen
	{
		public float total;
		public List<Between> priceList;
	}

	public class Boli
	{
		public String type;
		public String shuilv;
	}
	/**
	 * The third-party, 不计免赔特约险 and 无过责任险 terms use AppConst.insurance_第三方责任险, not 三责; 三责 only
	 * feeds get车身划痕险.
	 */
	public String getShangYeBaoXian(String seats,String price,boolean isB,String 三责)
	{
		//单位为（元）
		return JoMath.add(get第三方责任险(AppConst.insurance_第三方责任险),
				get车辆损失险(seats, price),
				get全车盗抢险(seats, price),
				get玻璃单独破损险(price, isB),
				get自燃损失险(price),
				get不计免赔特约险(seats, price,AppConst.insurance_第三方责任险),
				get无过责任险( AppConst.insurance_第三方责任险)
				,get车上人员责任险2(seats),
				get车身划痕险(price,三责),
				get司机责任险(price),
				get涉水险(price)).toPlainString();
	}
	public String get第三方责任险(String userType1){
		float type=1;
		// Suffix 千 becomes "000" and 万 becomes "0000", e.g. "5万" → "50000" → 50000f; a non-numeric
		// value throws, since nothing catches it here.
		if(userType1.endsWith("千")){
			userType1=userType1.replace("千", "000");
			type=Float.valueOf(userType1);
		}else if(userType1.endsWith("万")){
			userType1=userType1.replace("万", "0000");
			type=Float.valueOf(userType1);
		}else{
			type=Float.valueOf(userType1);
		}
		// 从最高档往下找第一个不超过保额的档位
		ListIterator<Total> iterator=sanzhe.listIterator(sanzhe.size());
		while (iterator.hasPrevious()) {
			Total m=iterator.previous();
			// Only with totals in ascending order is this the largest fitting tier; if no tier is
			// at or below the amount, "" is returned.
			if (type>=m.total) {
				return m.price;
			}
		}
		return "";
	}
	public String get车辆损失险(String seats,String price){
		int count=Integer.valueOf(seats);
		float project=JoMath2.mulAll(price,10000).floatValue();
		String dis="0";
		JoMath2 math=new JoMath2();
		// The seat band (min, max] adds a fixed amount; with no match, dis stays "0" and only the
		// rate part remains.
		for (Between m : chesun.base) {
			if(m.max>=count&&m.min<count){
				dis=m.price;
				break;
			}
		}
		math=math.mul(project, chesun.shuilv).add(dis);
		return math.getValue(0).toPlainString();
	}
	public String get全车盗抢险(String seats,String price){
		int count=Integer.valueOf(seats);
		float project=JoMath2.mulAll(price,10000).floatValue();
		JoMath2 math=new JoMath2();
		Between b=null;
		for (Between m : daoqiang) {
			if(m.max>=count&&m.min<count){
				b=m;
				break;
			}
		}
		// Unlike vehicle loss, having no band here means no premium at all.
		if(b==null){
			return "0";
		}
		math=math.mul(project, b.shuilv).add(b.price);
		return math.getValue(0).toPlainString();
	}
	//是否包含国产玻璃
	public String get玻璃单独破损险(String price,boolean isB){
		float project=JoMath2.mulAll(price,10000).floatValue();
		JoMath2 math=new JoMath2();
		for (Boli m : boli) {
			if("1".equals(m.type)&&isB){
				math=math.mul(project, m.shuilv);
				return math.getValue(0).toPlainString();
			}else if("2".equals(m.type)&&(!isB)){
				math=math.mul(project, m.shuilv);
				return math.getValue(0).toPlainString();
			}
		}
		return "";
	}
	public String get自燃损失险(String price){
		float project=JoMath2.mulAll(price,10000).floatValue();
		JoMath2 math=new JoMath2();
		math=math.mul(project, ziran.shuilv);
		return math.getValue(0).toPlainString();
	}
	public String get不计免赔特约险(String seats,String price ,String userType1){
		
		JoMath2 math=new JoMath2();
		// Both premiums are recomputed from the same arguments instead of being passed in.
		String shuju1=get第三方责任险(userType1);
		String shuju2=get车辆损失险(seats,price);
		math=math.mul(JoMath2.addAll(shuju1,shuju2).toPlainString(),bujimianpei.shuilv);//(shuju1+shuju2)*bujimianpei.shuilv
		return math.getValue(0).toPlainString();
	}
	public String get无过责任险(String userType1){
		
		JoMath2 math=new JoMath2();
		math=math.mul(get第三方责任险(userType1),wuguo.shuilv);
		return math.getValue(0).toPlainString();
	}
	public String get车上人员责任险2(String seats){
		JoMath2 math=new JoMath2();
		math=math.mul(seats, 50);
		return math.getValue(0).toPlainString();
	}
	public String get司机责任险(String price){
		return "0";
	}
	public String get车身划痕险(String price,String 三责){
		float type=1;
		if(三责.endsWith("千")){
			三责=三责.replace("千", "000");
			type=Float.valueOf(三责);
		}else if(三责.endsWith("万")){
			三责=三责.replace("万", "0000");
			type=Float.valueOf(三责);
		}else{
			type=Float.valueOf(三责);
		}
		float project=JoMath2.mulAll(price,10000).floatValue();
		for (HuaHen m : huaheng) {
			// Requires an exact float match, so 三责 must give exactly a listed total, such as "2千"
			// → 2000.
			if(type==m.total){
				for (Between w : m.priceList) {
					if(project>w.min&&project<=w.max){
						return w.price;
					}
				}
				
			}
		}
		return "";
	}
	public String get涉水险(String price){
		
		float project=JoMath2.mulAll(price, 10000).floatValue();
		JoMath2 math=new JoMath2();
		math=math.mul(project,sheshui.shuilv);
		return math.getValue(0).toPlainString();
	}
}
