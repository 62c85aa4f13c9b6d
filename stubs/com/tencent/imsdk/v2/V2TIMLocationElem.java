// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// a location element. The code creates none and no server sends any here, so it holds no place.
package com.tencent.imsdk.v2;

public class V2TIMLocationElem extends V2TIMElem {
    private String desc;
    private double longitude;
    private double latitude;

    public String getDesc() {
        return desc;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
