package com.intellij.ide.remote;

// A licence model that the user interacts with.
public interface InteractiveBannerOwner extends BannerOwner {
}
