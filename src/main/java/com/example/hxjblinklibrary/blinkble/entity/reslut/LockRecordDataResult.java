/*
 * Holds the decoded records of one reply in one of two typed lists and makes them survive a Gson
 * round trip. Both lists are annotated with ModelList, which writes each record's runtime class
 * name into its JSON object and reads it back to rebuild that subclass. This keeps
 * subclass-specific fields from being lost to the declared base type.
 */
package com.example.hxjblinklibrary.blinkble.entity.reslut;

import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord1.HXRecordBaseModel;
import com.example.hxjblinklibrary.blinkble.entity.reslut.lockrecord2.HXRecord2BaseModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Body of one syncLockRecord reply (command 9): the records it carries, in order. Reply body: a
 * record count (1 byte), then the records. A reply with command version 31 (what the command asks
 * for with log version 2) holds newer records, decoded by HXOperationRecordParse2 into
 * recordList2: content length n (1 byte), battery level (1), record type (1), time (4 bytes,
 * seconds), then n content bytes (the event flag first). Any other version (12, or the legacy
 * header) holds older records, decoded by HXOperationRecordParse1 into recordList1: record type
 * (1), time (4), content (4, the 32-bit word). Times and contents are little-endian, as the
 * record parsers and the lock's event reports read them. The list not used stays null. A sync
 * spanning several replies reaches the callback once per reply.
 */
public class LockRecordDataResult {
    /**
     * Legacy records take 1 + 4 + 4 = 9 bytes each, so a reply of 5 records has a 1 + 45 = 46 byte
     * body.
     */
    @JsonAdapter(ModelList.class)
    private List<HXRecordBaseModel> recordList1;
    /**
     * Newer records take 7 + n bytes each; with content length 3, one record is 10 bytes.
     */
    @JsonAdapter(ModelList.class)
    private List<HXRecord2BaseModel> recordList2;

    public List<HXRecordBaseModel> getRecordList1() {
        return recordList1;
    }

    public void setRecordList1(List<HXRecordBaseModel> recordList1) {
        this.recordList1 = recordList1;
    }

    public List<HXRecord2BaseModel> getRecordList2() {
        return recordList2;
    }

    public void setRecordList2(List<HXRecord2BaseModel> recordList2) {
        this.recordList2 = recordList2;
    }

    /** Writes each record with its model class, so Gson rebuilds the same subclass. */
    static class ModelList implements JsonSerializer<List<?>>, JsonDeserializer<List<?>> {
        @Override
        public JsonElement serialize(List<?> models, Type type, JsonSerializationContext context) {
            // context.serialize with no type argument uses the element's runtime class, so each
            // subclass writes all its own fields.
            JsonArray out = new JsonArray();
            for (Object model : models) {
                JsonObject entry = context.serialize(model).getAsJsonObject();
                // Added after the fields, so a record class with its own member named model would
                // have that value replaced by the class name.
                entry.addProperty("model", model.getClass().getName());
                out.add(entry);
            }
            return out;
        }

        @Override
        public List<?> deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            List<Object> models = new ArrayList<>();
            for (JsonElement entry : json.getAsJsonArray()) {
                try {
                    // The stored fully qualified name is resolved with Class.forName. Renaming or
                    // moving a record class therefore makes JSON written earlier fail here with a
                    // JsonParseException, and an entry without a model property throws a
                    // NullPointerException on getAsString.
                    Class<?> model = Class.forName(entry.getAsJsonObject().get("model").getAsString());
                    models.add(context.deserialize(entry, model));
                } catch (ClassNotFoundException e) {
                    throw new JsonParseException(e);
                }
            }
            return models;
        }
    }
}
