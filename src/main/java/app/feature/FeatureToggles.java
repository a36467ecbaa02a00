/*
 * Looks up a feature by name among all FeatureKey constants and reports whether it is on. Several
 * constants may share a name, and the feature counts as enabled if any one of them is. A name that
 * matches no constant throws a RuntimeException whose message is "Unknown feature " followed by
 * the name.
 */
package app.feature;

import androidx.annotation.NonNull;

import app.features.Feature;
import app.features.FeatureKey;

import java.util.HashSet;

public final class FeatureToggles {
  public static boolean isFeatureEnabled(@NonNull String featureName) {
    HashSet<Feature> buildFeatures = new HashSet<>();
    FeatureKey[] values = FeatureKey.values();
    for (FeatureKey featureKey : values) {
      buildFeatures.add(featureKey);
    }
    final HashSet<Feature> featureInstances = new HashSet<>();
    for (final Feature feature : buildFeatures) {
      if (feature.getName().equals(featureName)) {
        featureInstances.add(feature);
      }
    }
    if (featureInstances.isEmpty()) {
      throw new RuntimeException("Unknown feature ".concat(featureName));
    }
    for (final Feature feature : featureInstances) {
      if (feature.isEnabled()) {
        return true;
      }
    }
    return false;
  }
}
