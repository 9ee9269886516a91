/*
 * Declares a single method that accepts a SchoolTycoonApplication to receive member injection.
 */
package com.dalroza.xiaozhang;

public interface SchoolTycoonApplication_GeneratedInjector {
  void injectSchoolTycoonApplication(SchoolTycoonApplication schoolTycoonApplication);
}
