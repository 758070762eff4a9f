/*
 * Retrofit converter that reads a response body as text, removes a JSONP-style callback wrapper,
 * and binds what is left with Jackson to the Type given at construction, ignoring unknown fields.
 */
package com.weldeto.app.android.rxjava.convert;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class SimpleRespinseBodyConverter<T> implements Converter<ResponseBody,T> {

    ObjectMapper objectMapper=new ObjectMapper();
    Type  type;
    public SimpleRespinseBodyConverter(Type type){
        this.type=type;
        //设置JSON时忽略 返回bean中没有的字段
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,false);

    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        try{
            JavaType javaType = objectMapper.getTypeFactory().constructType(type);
            ObjectReader objectReader = objectMapper.reader(javaType);
            String response=value.string();
            // With no "(" ... ")" wrapper the body is parsed as it is.
            int  lengStart=response.indexOf("(");
            int lengEnd  = response.lastIndexOf(")");
            // Keeps the text between the first "(" and the last ")", so cb({"a":1}) becomes
            // {"a":1}; when there is no ")", lastIndexOf returns -1 and the whole body is parsed.
            String reult= (lengStart<0||lengEnd<lengStart)?response:response.substring(lengStart+1,lengEnd);
            return objectReader.readValue(reult);
        }finally {
            // Closes the body even when reading or parsing throws.
            value.close();
        }

    }
}
