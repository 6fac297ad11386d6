package com.intellij.ide.remote;

// A licence model of one kind of licence card entry.
public interface ActionModel extends BannerOwner {
}
