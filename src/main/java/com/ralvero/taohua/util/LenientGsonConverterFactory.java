package com.ralvero.taohua.util;

import c.f.b.b0;
import c.f.b.k;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import g.c0;
import g.e0;
import g.g0;
import g.w;

import h.c_2;

import j.d_2;
import j.o;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

/**
 * A converter factory which uses Gson in lenient mode to decode and encode JSON.
 */
public class LenientGsonConverterFactory extends d_2.a_2 {

    /**
     * Both converters share this instance. The constructor guarantees it is never null.
     */
    private final k gson;
    /**
     * Create an instance using a default Gson instance for conversion.
     */
    public static LenientGsonConverterFactory create() {
        return create(new k());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON uses UTF-8.
     */
    public static LenientGsonConverterFactory create(k gson) {
        return new LenientGsonConverterFactory(gson);
    }

    private LenientGsonConverterFactory(k gson) {
        // Rejects null here, so it never fails later at the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public d_2<?, e0> requestBodyConverter(Type type,
                                                            Annotation[] annotations, Annotation[] methodAnnotations, o retrofit) {
        b0 adapter = gson.f(new c.f.b.f0.a_2(type));
        return new LenientGsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public d_2<g0, ?> responseBodyConverter(Type type,
                                                             Annotation[] annotations, o retrofit) {
        b0 adapter = gson.f(new c.f.b.f0.a_2(type));
        return new LenientGsonResponseBodyConverter(gson, adapter);
    }

    /**
     * Inner, non-static class, so each instance keeps a reference to its factory.
     */
    public class LenientGsonResponseBodyConverter<T> implements d_2<g0, T> {
        private final k gson;
        private final b0<T> adapter;

        public LenientGsonResponseBodyConverter(k gson, b0<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(g0 value) throws IOException {
            JsonReader jsonReader = gson.h(value.charStream());
            // Lenient mode must be set before read, so the adapter accepts JSON that a strict
            // reader would reject.
            jsonReader.setLenient(true);
            try {
                return adapter.read(jsonReader);
            } finally {
                value.close();
            }
        }
    }

    public class LenientGsonRequestBodyConverter<T> implements d_2<T, e0> {
        /**
         * MEDIA_TYPE and the writer charset must both stay UTF-8, or the declared and actual
         * encodings disagree.
         */
        private final w MEDIA_TYPE = w.a("application/json; charset=UTF-8");
        private final Charset UTF_8 = Charset.forName("UTF-8");

        private final k gson;
        private final b0<T> adapter;

        public LenientGsonRequestBodyConverter(k gson, b0<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public e0 convert(T value) throws IOException {
            h.d_2 buffer = new h.d_2();
            OutputStreamWriter writer = new OutputStreamWriter(new c_2(buffer), UTF_8);
            JsonWriter jsonWriter =gson.i(writer);
            jsonWriter.setLenient(true);
            adapter.write(jsonWriter, value);
            // Closing flushes the JsonWriter and the OutputStreamWriter into buffer. Without it
            // the tail of the JSON could be missing from the body.
            jsonWriter.close();
            return new c0(MEDIA_TYPE, buffer.I());
        }
    }
}
