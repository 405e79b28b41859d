/*
 * A Retrofit converter factory that hands back each response body as its full text.
 */
package com.bridador.base.http.rxjava;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * @Description 把响应体原样转成字符串，由调用方再用Gson解析
 */
public class ConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The same converter is returned for every type and annotation set, so any declared
        // response type receives a String.
        return (Converter<ResponseBody, String>) ResponseBody::string;
    }
}
