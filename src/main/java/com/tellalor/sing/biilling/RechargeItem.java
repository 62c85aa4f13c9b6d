package com.tellalor.sing.biilling;

/**
 * One coin package on the recharge screens: the server's product (id, coins, USD price) filled in
 * with the Google Play price of the same product id once the store details arrive.
 */
public class RechargeItem {

    /** The Google Play product id. */
    private String productId = "";
    private String name = "";
    private String packageName = "";
    private String platform = "";
    /** The server's price in USD. */
    private float money;
    /** Coins granted. */
    private int gold;
    /** The store's display price, for example "$4.99"; empty until the store details arrive. */
    private String formattedPrice = "";
    /** ISO 4217 code of the store price, for example "USD". */
    private String priceCurrencyCode = "";
    /** The store price in millionths of the currency unit: 4990000 is 4.99. */
    private long priceAmountMicros;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId == null ? "" : productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public void setPriceAmountMicros(long priceAmountMicros) {
        this.priceAmountMicros = priceAmountMicros;
    }

    @Override
    public String toString() {
        return "RechargeItem{productId='" + productId + "', gold=" + gold + ", money=" + money
                + ", formattedPrice='" + formattedPrice + "'}";
    }
}
