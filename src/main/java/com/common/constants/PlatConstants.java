package com.common.constants;

/**
 * 平台常量
 */
public interface PlatConstants {
}
