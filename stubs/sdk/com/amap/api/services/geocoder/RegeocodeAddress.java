// Stand-in for the AMap search SDK (AMap's servers can't be reached from here): the address of a
// place. As AMap does, a municipality (city equal to province) has an empty city and is named
// once in the formatted address. No getter returns null.
package com.amap.api.services.geocoder;

import com.amap.api.location.Places;

public class RegeocodeAddress {
    private final String province, city, township, cityCode, formatAddress;

    RegeocodeAddress(Places.Place place) {
        province = place.province;
        city = place.city.equals(place.province) ? "" : place.city;
        township = place.township;
        cityCode = place.cityCode;
        formatAddress = province + city + place.district + township + place.street + place.streetNum;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getTownship() {
        return township;
    }

    public String getCityCode() {
        return cityCode;
    }
}
