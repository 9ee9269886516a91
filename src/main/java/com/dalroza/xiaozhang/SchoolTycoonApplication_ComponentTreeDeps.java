/*
 * Empty final class with no members, state or behavior of its own.
 */
package com.dalroza.xiaozhang;

public final class SchoolTycoonApplication_ComponentTreeDeps {
}
