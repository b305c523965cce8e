package com.lib.common.util;

import java.net.MalformedURLException;
import java.net.URL;

public class SignUtil {

    /** The address a picture is loaded from: a relative path is resolved against the API's base address. */
    public static String getPicSign(String url) {
        try {
            // Example: "img/a.jpg" resolves to BaseUrl + "img/a.jpg", and an absolute URL is
            // returned unchanged.
            return new URL(new URL(AppUtils.BaseUrl), url).toString();
        } catch (MalformedURLException e) {
            // Text that cannot be parsed as a URL is returned as given.
            return url;
        }
    }
}
