/*
 * Rewrites an outgoing OkHttp request so that its method, query string, chosen headers and body
 * travel only inside an encrypted POST body. The builder supplies two key lists: rcryc names the
 * headers copied into the payload, and crycryr names the query parameters left visible in the URL.
 * yyrrrycc builds a JSON payload and passes its bytes through crccr.yyrrrycc().crccr. It returns a
 * request builder with the stripped URL, a Content-Length header and the new body. The crccr
 * overrides report the fixed string "2" and accept every request.
 */
package com.mi.encrypt.okhttp;

import android.util.Base64;

import com.mi.encrypt.internal.crccr.crccr;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EncryptInterceptorV2 extends EncryptInterceptor {
   /**
    * Header names copied into the payload, where null copies none.
    */
   public final String[] rcryc;
   /**
    * Query parameter names kept in the rewritten URL, where null leaves the URL without a query.
    */
   public final String[] crycryr;

   public EncryptInterceptorV2(EncryptInterceptorV2.Builder builder) {
      super(builder);
      this.rcryc = builder.rcryc;
      this.crycryr = builder.crycryr;
   }

   @Override
   public String crccr() {
      return "2";
   }

   @Override
   public boolean crccr(Request request) {
      return true;
   }

   // Packs method, query, selected headers and body into an encrypted JSON POST body
   @Override
   public Request.Builder yyrrrycc(Request request) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
      RequestBody bodyObj = request.body();
      byte[] body;
      // The body is fully read into memory, and a request without a body contributes an empty
      // array, encoded as an empty string.
      if (bodyObj != null) {
         Buffer bufferedSink = new Buffer();
         bodyObj.writeTo(bufferedSink);
         body = bufferedSink.readByteArray();
         bufferedSink.close();
      } else {
         body = new byte[0];
      }

      Map res = new HashMap();
      new HashMap();
      String method = request.method();
      HttpUrl url = request.url();
      String query = url.encodedQuery();
      Headers headers = request.headers();
      String[] headerKeys = this.rcryc;
      HashMap selectedHeaders = new HashMap();
      if (headerKeys != null) {
         List headerKeyList = Arrays.asList(headerKeys);
         if (headers != null) {
            Iterator headerNames = headers.names().iterator();

            while(headerNames.hasNext()) {
               String headerName = (String)headerNames.next();
               // Matching is an exact string comparison against the configured names, and all
               // values of a matched header are kept in order.
               if (headerKeyList.contains(headerName)) {
                  List values = headers.values(headerName);
                  selectedHeaders.put(headerName, new ArrayList(values));
               }
            }
         }
      }

      res = new HashMap();
      res.putAll(selectedHeaders);
      // Flag 2 is Base64.NO_WRAP, so the encoded body has no line breaks inside the JSON string.
      String encodedBody = Base64.encodeToString(body, 2);
      JSONObject requestJSON = new JSONObject();
      requestJSON.put("method", method);
      // encodedQuery returns null for a URL without a query, and org.json put with a null value
      // drops the key, so the payload then has no query field.
      requestJSON.put("query", query);
      JSONObject headersJSON = new JSONObject();
      Iterator entries = res.entrySet().iterator();

      while(entries.hasNext()) {
         Map.Entry entry = (Map.Entry)entries.next();
         JSONArray headerValuesArray = new JSONArray();
         List headerValues = (List)entry.getValue();
         if (headerValues != null) {
            Iterator valueIterator = headerValues.iterator();

            while(valueIterator.hasNext()) {
               String value = (String)valueIterator.next();
               headerValuesArray.put(value);
            }
         }

         // Each header maps to an array, e.g. two Accept values become "Accept":["a","b"].
         headersJSON.put((String)entry.getKey(), headerValuesArray);
      }

      requestJSON.put("headers", headersJSON);
      requestJSON.put("body", encodedBody);
      String requestText = requestJSON.toString();
      // getBytes uses the platform default charset.
      byte[] encryptedBytes = crccr.yyrrrycc().crccr(requestText.getBytes());
      // The original content type is kept, and without a body the type falls back to
      // application/octet-stream.
      RequestBody encryptedRequestBody = RequestBody.create(bodyObj != null ? bodyObj.contentType() : MediaType.parse("application/octet-stream"), encryptedBytes);
      // All query parameters are removed first, and only reserved ones are re-added below, in
      // their original order with repeats kept. For ?a=1&b=2 with reserved {b}, the URL becomes
      // ?b=2 while the payload still carries a=1&b=2.
      HttpUrl.Builder urlBuilder = url.newBuilder().query((String)null);
      String[] reservedKeys = this.crycryr;
      if (reservedKeys != null) {
         Set reservedSet = new HashSet(Arrays.asList(reservedKeys));

         for(int i = 0; i < url.querySize(); ++i) {
            String name = url.queryParameterName(i);
            if (reservedSet.contains(name)) {
               urlBuilder.addQueryParameter(name, url.queryParameterValue(i));
            }
         }
      }

      HttpUrl newUrl = urlBuilder.build();
      // The method becomes POST whatever it was, and Content-Length is set from the encrypted
      // body's length.
      return request.newBuilder().url(newUrl).header("Content-Length", String.valueOf(encryptedRequestBody.contentLength())).method("POST", encryptedRequestBody);
   }

   /**
    * Setters store the given arrays and return this for chaining, and build returns an
    * EncryptInterceptorV2.
    */
   public static final class Builder extends EncryptInterceptor.Builder {
      public String[] crycryr;
      public String[] rcryc;

      @Override
      public EncryptInterceptor build() {
         return new EncryptInterceptorV2(this);
      }

      public EncryptInterceptorV2.Builder setReservedQueryKeys(String[] reservedQueryKeys) {
         this.crycryr = reservedQueryKeys;
         return this;
      }

      public EncryptInterceptorV2.Builder setEncryptHeaderKeys(String[] encryptHeaderKeys) {
         this.rcryc = encryptHeaderKeys;
         return this;
      }
   }
}
