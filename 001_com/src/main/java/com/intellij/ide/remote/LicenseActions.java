package com.intellij.ide.remote;

// The licence model's actions: events, reset, state updates and the buy/renew links.
public interface LicenseActions extends BannerOwner {
  void fireEvent(int keyHigh, int keyLow);

  void reset(long key);

  void updateState(long key);

  void browse(int keyHigh, int keyLow);

  void openUrl(long key);
}
