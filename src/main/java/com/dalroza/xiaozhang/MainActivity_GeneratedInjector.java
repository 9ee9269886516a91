/*
 * Declares a single method that accepts a MainActivity to receive member injection.
 */
package com.dalroza.xiaozhang;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
