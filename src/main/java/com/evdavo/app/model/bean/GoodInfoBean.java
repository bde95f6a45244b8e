/*
 * Mutable holder for one goods item: names, prices, points, status flags and supplier text, plus
 * nested label and price-property objects. Each field is read and written only through its getter
 * and setter, and no method computes or checks anything beyond the unboxing in four int-backed
 * properties. Object-typed fields keep whatever value is assigned, unconverted.
 */
package com.evdavo.app.model.bean;

import java.util.List;

public class GoodInfoBean {
    /**
     * Typed Object, like several other fields here, so callers must cast or inspect the value
     * themselves; null until set.
     */
    private Object activeData;
    private Object commission;
    private Object commissionRate;
    private Object goodsActiveInfo;
    private String goodsCardPic;
    private Integer goodsStatus;
    private Integer goodsType;
    private Integer groupType;
    private Integer isActiveGoods;
    private Integer isCompensation;
    private Integer isShowSupSuggest;
    private LabelsDTO labels;
    private Object newShopNum;
    private Object newShopPrice;
    private Object newUserPrice;
    private PricePropModelDTO pricePropModel;
    /**
     * This and three other price and points fields are primitive int, so an unset value reads as 0
     * and cannot be told from a real zero, unlike the Integer fields, which stay null.
     */
    private int retailPointsDeduction;
    private int retailPointsRate;
    private int retailPrice;
    private Object returnPointsLabels;
    private Integer salesVolume;
    private String sellingPoint;
    private Object shopId;
    /**
     * skuId and spuId are boxed Long and may be null; unboxing them without a check throws
     * NullPointerException.
     */
    private Long skuId;
    private Long spuId;
    private String spuName;
    private Object sub;
    private String supSuggest;
    private String supplierName;
    private int unitPrice;
    private String url;

    /**
     * Label group for a goods item: a list of label entries and a spuId of its own, which this
     * class does not compare with the outer spuId.
     */
    public static class LabelsDTO {
        /**
         * setList stores the given list reference, so later changes to that list show through
         * getList; null until set.
         */
        private List<ListDTO> list;
        private Long spuId;

        /**
         * One label: name, remark and colour as strings, type and showType as nullable Integers,
         * with no checks on any value.
         */
        public static class ListDTO {
            private String labelColor;
            private String labelName;
            private String labelRemark;
            private Integer labelType;
            private Integer showType;

            public String getLabelName() {
                return this.labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public String getLabelRemark() {
                return this.labelRemark;
            }

            public void setLabelRemark(String labelRemark) {
                this.labelRemark = labelRemark;
            }

            public Integer getLabelType() {
                return this.labelType;
            }

            public void setLabelType(Integer labelType) {
                this.labelType = labelType;
            }

            public String getLabelColor() {
                return this.labelColor;
            }

            public void setLabelColor(String labelColor) {
                this.labelColor = labelColor;
            }

            public Integer getShowType() {
                return this.showType;
            }

            public void setShowType(Integer showType) {
                this.showType = showType;
            }
        }

        public Long getSpuId() {
            return this.spuId;
        }

        public void setSpuId(Long spuId) {
            this.spuId = spuId;
        }

        public List<ListDTO> getList() {
            return this.list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }
    }

    /**
     * Price property: price is a nullable Double, priceKey and priceValue nullable Integers,
     * platform an untyped Object.
     */
    public static class PricePropModelDTO {
        private Object platform;
        private Double price;
        private Integer priceKey;
        private Integer priceValue;

        public Integer getPriceKey() {
            return this.priceKey;
        }

        public void setPriceKey(Integer priceKey) {
            this.priceKey = priceKey;
        }

        public Object getPlatform() {
            return this.platform;
        }

        public void setPlatform(Object platform) {
            this.platform = platform;
        }

        public Integer getPriceValue() {
            return this.priceValue;
        }

        public void setPriceValue(Integer priceValue) {
            this.priceValue = priceValue;
        }

        public Double getPrice() {
            return this.price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }
    }

    public Object getShopId() {
        return this.shopId;
    }

    public void setShopId(Object shopId) {
        this.shopId = shopId;
    }

    public Long getSpuId() {
        return this.spuId;
    }

    public void setSpuId(Long spuId) {
        this.spuId = spuId;
    }

    public String getSpuName() {
        return this.spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getSellingPoint() {
        return this.sellingPoint;
    }

    public void setSellingPoint(String sellingPoint) {
        this.sellingPoint = sellingPoint;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGoodsCardPic() {
        return this.goodsCardPic;
    }

    public void setGoodsCardPic(String goodsCardPic) {
        this.goodsCardPic = goodsCardPic;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Long getSkuId() {
        return this.skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    /**
     * Returns the primitive, 0 when never set.
     */
    public int getRetailPrice() {
        return this.retailPrice;
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException and keeps the old value;
     * setRetailPrice(1999) then getRetailPrice() gives 1999.
     */
    public void setRetailPrice(Integer retailPrice) {
        this.retailPrice = retailPrice.intValue();
    }

    /**
     * Reboxes through Integer.valueOf, so the result is never null and is 0 when unset; compare
     * results with equals, since boxes outside the cached -128 to 127 range may be distinct
     * objects.
     */
    public Integer getRetailPointsDeduction() {
        return Integer.valueOf(this.retailPointsDeduction);
    }

    /**
     * Same unboxing rule as setRetailPrice: null throws NullPointerException.
     */
    public void setRetailPointsDeduction(Integer retailPointsDeduction) {
        this.retailPointsDeduction = retailPointsDeduction.intValue();
    }

    /**
     * Never returns null; an unset rate reads as Integer 0.
     */
    public Integer getRetailPointsRate() {
        return Integer.valueOf(this.retailPointsRate);
    }

    /**
     * A null argument throws NullPointerException at intValue.
     */
    public void setRetailPointsRate(Integer retailPointsRate) {
        this.retailPointsRate = retailPointsRate.intValue();
    }

    public Object getReturnPointsLabels() {
        return this.returnPointsLabels;
    }

    public void setReturnPointsLabels(Object returnPointsLabels) {
        this.returnPointsLabels = returnPointsLabels;
    }

    public Object getNewUserPrice() {
        return this.newUserPrice;
    }

    public void setNewUserPrice(Object newUserPrice) {
        this.newUserPrice = newUserPrice;
    }

    public Object getNewShopPrice() {
        return this.newShopPrice;
    }

    public void setNewShopPrice(Object newShopPrice) {
        this.newShopPrice = newShopPrice;
    }

    public Object getSub() {
        return this.sub;
    }

    public void setSub(Object sub) {
        this.sub = sub;
    }

    public Object getNewShopNum() {
        return this.newShopNum;
    }

    public void setNewShopNum(Object newShopNum) {
        this.newShopNum = newShopNum;
    }

    public Object getCommission() {
        return this.commission;
    }

    public void setCommission(Object commission) {
        this.commission = commission;
    }

    /**
     * Returns int, unlike the Integer-returning points getters, so unitPrice and retailPrice need
     * no null check.
     */
    public int getUnitPrice() {
        return this.unitPrice;
    }

    /**
     * Null throws NullPointerException; setUnitPrice(250) stores 250 as an int.
     */
    public void setUnitPrice(Integer unitPrice) {
        this.unitPrice = unitPrice.intValue();
    }

    public Object getCommissionRate() {
        return this.commissionRate;
    }

    public void setCommissionRate(Object commissionRate) {
        this.commissionRate = commissionRate;
    }

    /**
     * Nullable, unlike the int-backed prices; check for null before unboxing into an int.
     */
    public Integer getSalesVolume() {
        return this.salesVolume;
    }

    public void setSalesVolume(Integer salesVolume) {
        this.salesVolume = salesVolume;
    }

    /**
     * isShowSupSuggest is a nullable Integer, not a boolean; no value is mapped or validated here.
     */
    public Integer getIsShowSupSuggest() {
        return this.isShowSupSuggest;
    }

    public void setIsShowSupSuggest(Integer isShowSupSuggest) {
        this.isShowSupSuggest = isShowSupSuggest;
    }

    public String getSupSuggest() {
        return this.supSuggest;
    }

    public void setSupSuggest(String supSuggest) {
        this.supSuggest = supSuggest;
    }

    /**
     * Returns the nested object or null, so reading labels through getLabels().getList() needs a
     * null check at each level.
     */
    public LabelsDTO getLabels() {
        return this.labels;
    }

    public void setLabels(LabelsDTO labels) {
        this.labels = labels;
    }

    /**
     * goodsStatus, goodsType and groupType are nullable Integers; this class defines no meaning
     * for their values.
     */
    public Integer getGoodsStatus() {
        return this.goodsStatus;
    }

    public void setGoodsStatus(Integer goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public Integer getGoodsType() {
        return this.goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public Integer getGroupType() {
        return this.groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public Integer getIsActiveGoods() {
        return this.isActiveGoods;
    }

    public void setIsActiveGoods(Integer isActiveGoods) {
        this.isActiveGoods = isActiveGoods;
    }

    public Object getGoodsActiveInfo() {
        return this.goodsActiveInfo;
    }

    public void setGoodsActiveInfo(Object goodsActiveInfo) {
        this.goodsActiveInfo = goodsActiveInfo;
    }

    /**
     * Null until set; getPricePropModel().getPrice() can fail at either step, since price is also
     * a boxed Double.
     */
    public PricePropModelDTO getPricePropModel() {
        return this.pricePropModel;
    }

    public void setPricePropModel(PricePropModelDTO pricePropModel) {
        this.pricePropModel = pricePropModel;
    }

    /**
     * isCompensation, like isActiveGoods, is an Integer flag that may be null; no boolean
     * conversion happens here.
     */
    public Integer getIsCompensation() {
        return this.isCompensation;
    }

    public void setIsCompensation(Integer isCompensation) {
        this.isCompensation = isCompensation;
    }

    /**
     * Returned as stored, with no copy or conversion.
     */
    public Object getActiveData() {
        return this.activeData;
    }

    public void setActiveData(Object activeData) {
        this.activeData = activeData;
    }
}
