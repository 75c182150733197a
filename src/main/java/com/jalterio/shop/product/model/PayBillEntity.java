/*
 * Gson uses RawAdapter for this type through the annotation, both when reading and when writing.
 * read keeps the reply as text. write emits an object holding only rawString, so an entity written
 * and read back takes the rawString branch and gets the same text. BillData is never filled by the
 * adapter.
 */
package com.jalterio.shop.product.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 微信支付账单. The server's reply is not wrapped: rawString holds its JSON text, whose object
 * "data" carries the bill fields that BillData takes. A reply that has a string field "rawString"
 * gives that string; any other reply is kept whole.
 */
@JsonAdapter(PayBillEntity.RawAdapter.class)
public class PayBillEntity {

    public String rawString;

    public class BillData {
        public String appid;
        public String mch_id;
        public String nonce_str;
        public String prepay_id;
        public String result_code;
        public String return_code;
        public String return_msg;
        public String sign;
        public String trade_type;
    }

    static class RawAdapter extends TypeAdapter<PayBillEntity> {

        @Override
        public void write(JsonWriter out, PayBillEntity value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("rawString").value(value.rawString);
            out.endObject();
        }

        @Override
        public PayBillEntity read(JsonReader in) throws IOException {
            // A JSON null yields a null entity, not an entity whose rawString is null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Parsing consumes the whole value whatever its shape, so the reader ends up just past
            // it.
            JsonElement element = new JsonParser().parse(in);
            PayBillEntity entity = new PayBillEntity();
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                JsonElement raw = object.get("rawString");
                // Example: {"rawString":"abc"} gives "abc". {"rawString":{...}},
                // {"rawString":null} or {"data":{...}} fall through and keep the whole object as
                // its JSON text.
                if (raw != null && raw.isJsonPrimitive()) {
                    entity.rawString = raw.getAsString();
                    return entity;
                }
            }
            entity.rawString = element.toString();
            return entity;
        }
    }
}
