/*
 * Converts between BidMachine waterfall data and Google Ad Manager types in both directions. An ad
 * unit's request agent and targeting pairs become an Ad Manager request. Price data taken from a
 * loaded ad, or from a paid event, becomes an EstimatedPrice. Value, currency and precision are
 * wrapped in protobuf wrapper messages, so a field that is never set stays distinguishable from a
 * zero or empty one.
 */
package app.ads.gam;

import android.text.TextUtils;

import com.google.protobuf.DoubleValue;
import com.google.protobuf.StringValue;
import com.google.protobuf.UInt32Value;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.ReflectionUtils;

import java.util.Iterator;
import java.util.Map;

public abstract class GamAdUtils {
   public static AdManagerAdRequest buildRequest(Waterfall.Configuration.AdUnit adUnit) {
      AdManagerAdRequest.Builder requestBuilder = new AdManagerAdRequest.Builder();
      String requestAgent = adUnit.getRequestAgent();
      // A null or empty agent is skipped, leaving the builder's default.
      if (!TextUtils.isEmpty(requestAgent)) {
         requestBuilder.setRequestAgent(requestAgent);
      }

      Iterator<Map.Entry<String, String>> iterator = adUnit.getCustomTargetingMap().entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry<String, String> entry = iterator.next();
         String key = entry.getKey();
         String value = entry.getValue();
         // A pair with an empty or null key or value is dropped rather than sent as targeting.
         if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            requestBuilder.addCustomTargeting(key, value);
         }
      }

      return requestBuilder.build();
   }

   // Reads the price fields of the object found at the path by reflection; any failure gives null.
   public static Waterfall.Result.EstimatedPrice parseEstimatedPrice(Object ad, String[] path) {
      Waterfall.Result.EstimatedPrice estimatedPrice;
      try {
         // The path is walked from the ad object; a null result means no price data and yields
         // null.
         Object responseInfo = ReflectionUtils.findValueByPath(ad, path);
         if (responseInfo == null) {
            return null;
         }

         // Fields b, c and d are read as precision, currency and value; a field of an unexpected
         // type throws ClassCastException, which the catch below turns into null.
         Integer precisionType = (Integer)ReflectionUtils.findValue(responseInfo, "b");
         String currencyCode = (String)ReflectionUtils.findValue(responseInfo, "c");
         Number valueMicros = (Number)ReflectionUtils.findValue(responseInfo, "d");
         Double value = valueMicros != null ? valueMicros.doubleValue() : null;
         // Null is returned only when all three fields are absent; otherwise each present field is
         // set and the missing ones stay unset.
         if (precisionType == null && currencyCode == null && value == null) {
            return null;
         }

         Waterfall.Result.EstimatedPrice.Builder estimatedPriceBuilder = Waterfall.Result.EstimatedPrice.newBuilder();
         if (value != null) {
            estimatedPriceBuilder.setValue(DoubleValue.newBuilder().setValue(value).build());
         }

         if (currencyCode != null) {
            estimatedPriceBuilder.setCurrency(StringValue.newBuilder().setValue(currencyCode).build());
         }

         if (precisionType != null) {
            estimatedPriceBuilder.setPrecision(UInt32Value.newBuilder().setValue(precisionType).build());
         }

         estimatedPrice = estimatedPriceBuilder.build();
      } catch (Throwable e) {
         estimatedPrice = null;
      }

      return estimatedPrice;
   }

   public static Waterfall.Result.EstimatedPrice fromAdValue(AdValue adValue) {
      // The micros amount is stored as a double without dividing (1,500,000 micros becomes
      // 1500000.0); unlike the reflection path, all three fields are always set.
      return Waterfall.Result.EstimatedPrice.newBuilder().setValue(DoubleValue.newBuilder().setValue((double)adValue.getValueMicros()).build()).setCurrency(StringValue.newBuilder().setValue(adValue.getCurrencyCode()).build()).setPrecision(UInt32Value.newBuilder().setValue(adValue.getPrecisionType()).build()).build();
   }
}
