package com.intellij.ide.remote;

// The licence model of a link provider's consent card: its action is started from the card.
public interface LinkProvider extends BannerOwner {
  void performAction();
}
