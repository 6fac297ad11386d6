package com.intellij.ide.coroutines;

import com.intellij.ide.cache.BuildInfo;
import java.util.Date;

// A product's licensing descriptor: its build information, release and build dates, and the check of a
// licence element.
public interface BridgeHandler {
  BuildInfo newBuildInfo(String code, long stamp, String name, String label, long seed, int count, String text, String extra,
                         String data);

  Date getReleaseDate(int day, int month);

  Date getBuildTime(long date);

  BuildInfoQuery createQuery();
}
