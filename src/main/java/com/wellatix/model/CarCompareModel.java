/*
 * Equality and hashing look only at productId; productName plays no part.
 */
package com.wellatix.model;

import java.util.Objects;

/**
 * 对比车型：一个车型（productId）只能加入一次
 */
public class CarCompareModel
{
	public String productId;// 车型id
	public String productName;// 车型名称

	@Override
	public boolean equals(Object obj) {
		if(this==obj){
			return true;
		}
		if(!(obj instanceof CarCompareModel)){
			return false;
		}
		// Objects.equals treats two null productIds as equal.
		return Objects.equals(productId, ((CarCompareModel)obj).productId);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(productId);
	}
}
