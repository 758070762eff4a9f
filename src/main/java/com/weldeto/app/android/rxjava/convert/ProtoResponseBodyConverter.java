/*
 * Plugs into Retrofit's converter chain. For every response type, whatever its annotations, it
 * returns a new SimpleRespinseBodyConverter built with that type, so no later factory is asked
 * about response bodies. Request bodies are left to the default null of Converter.Factory.
 */
package com.weldeto.app.android.rxjava.convert;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter factory for replies wrapped in a padding call such as cb({...}): each response body
 * goes through SimpleRespinseBodyConverter, which strips the wrapper before Jackson reads it.
 */
public class ProtoResponseBodyConverter extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        return new SimpleRespinseBodyConverter<>(type);
    }
}
