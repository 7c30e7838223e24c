// Part of the AMap stand-ins: a small table of places with their addresses, standing in for the
// map service's address data. The nearest place to a point gives its address.
package com.amap.api.location;

public final class Places {
    public static final class Place {
        public final String province, city, district, township, street, streetNum, cityCode;
        public final double lat, lng;

        Place(String province, String city, String district, String township, String street,
              String streetNum, String cityCode, double lat, double lng) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.township = township;
            this.street = street;
            this.streetNum = streetNum;
            this.cityCode = cityCode;
            this.lat = lat;
            this.lng = lng;
        }

        public String address() {
            return province + city + district + street + streetNum;
        }
    }

    private static final Place[] TABLE = {
        new Place("北京市", "北京市", "东城区", "东华门街道", "王府井大街", "1号", "010", 39.9149, 116.4108),
        new Place("上海市", "上海市", "黄浦区", "南京东路街道", "南京东路", "100号", "021", 31.2381, 121.4799),
        new Place("广东省", "广州市", "天河区", "天河南街道", "天河路", "208号", "020", 23.1327, 113.3245),
        new Place("广东省", "深圳市", "福田区", "华强北街道", "华强北路", "1002号", "0755", 22.5431, 114.0579),
        new Place("浙江省", "杭州市", "西湖区", "北山街道", "北山路", "35号", "0571", 30.2590, 120.1490),
        new Place("江苏省", "南京市", "玄武区", "新街口街道", "中山路", "18号", "025", 32.0415, 118.7840),
        new Place("安徽省", "合肥市", "庐阳区", "三孝口街道", "长江中路", "98号", "0551", 31.8669, 117.2827),
        new Place("四川省", "成都市", "锦江区", "春熙路街道", "春熙路", "9号", "028", 30.6570, 104.0810),
        new Place("湖北省", "武汉市", "江汉区", "民族街道", "江汉路", "66号", "027", 30.5800, 114.2920),
        new Place("陕西省", "西安市", "碑林区", "南院门街道", "南大街", "30号", "029", 34.2610, 108.9470),
    };

    private Places() {
    }

    /**
     * Any point, even one far from the ten cities in the table, gets one of these ten fixed
     * places, whereas AMap's reverse geocoding gives the address at the point itself.
     */
    public static Place nearest(double lat, double lng) {
        Place best = TABLE[0];
        double bestDistance = Double.MAX_VALUE;
        for (Place place : TABLE) {
            double dLat = place.lat - lat;
            double dLng = (place.lng - lng) * Math.cos(Math.toRadians(lat));
            double distance = dLat * dLat + dLng * dLng;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = place;
            }
        }
        return best;
    }
}
