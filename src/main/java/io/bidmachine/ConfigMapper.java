/*
 * Converts monitor and reader configurations from protobuf into analytics config objects. Each
 * wrapped field is unwrapped with getValue, and flags that are absent get a fixed default.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.analytics.MonitorConfig;
import io.bidmachine.analytics.ReaderConfig;
import io.bidmachine.protobuf.sdk.Monitor;
import io.bidmachine.protobuf.sdk.Reader;

import java.util.List;

public final class ConfigMapper {

    @NonNull
    public static java.util.ArrayList<MonitorConfig> toMonitorConfigs(@NonNull List<Monitor.Configuration> configurationList) {
        java.util.ArrayList<MonitorConfig> list = new java.util.ArrayList<>();
        for (Monitor.Configuration configuration : configurationList) {
            // The reporting flag defaults to false when the configuration does not set it.
            boolean isEnabled = configuration.hasShouldReport() ? configuration.getShouldReport()
                                                                               .IHIHHHIH : false;
            MonitorConfig monitorConfig = new MonitorConfig(configuration.getName()
                                                                         .getValue(), configuration.getUrl()
                                                                                                     .getValue(), configuration
                            .getBatchSize()
                            .getValue(), configuration
                            .getInterval()
                            .getValue(), isEnabled);
            list.add(monitorConfig);
        }
        return list;
    }

    @NonNull
    public static java.util.ArrayList<ReaderConfig> toReaderConfigs(@NonNull List<Reader.Configuration> configurationList) {
        java.util.ArrayList<ReaderConfig> list = new java.util.ArrayList<>();
        for (Reader.Configuration configuration : configurationList) {
            // Unlike the monitor flag, this flag defaults to true when unique-only is not set.
            boolean isEnabled = configuration.hasUniqueOnly() ? configuration.getUniqueOnly()
                                                                            .IHIHHHIH : true;
            String name = configuration.getName()
                                        .getValue();
            String url = configuration.getUrl()
                                       .getValue();
            long interval = configuration
                    .getUpdateInterval()
                    .getValue();
            List<Reader.Rule> rulesList = configuration.getRulesList();
            java.util.ArrayList<ReaderConfig.Rule> rules = new java.util.ArrayList<>();
            // Only rules that carry a general rule are kept; any other rule is skipped. A reader
            // whose rules are all of other kinds gets an empty rule list.
            for (Reader.Rule rule : rulesList) {
                if (rule.hasGeneralRule()) {
                    Reader.Rule.GeneralRule generalRule = rule.getGeneralRule();
                    String tag = generalRule.getTag()
                                             .getValue();
                    String predicate = generalRule.getPath()
                                                   .getValue();
                    // The rule's path is passed to the Rule constructor as its predicate.
                    rules.add(new ReaderConfig.Rule(tag, predicate));
                }
            }
            list.add(new ReaderConfig(name, url, interval, isEnabled, rules));
        }
        return list;
    }
}
