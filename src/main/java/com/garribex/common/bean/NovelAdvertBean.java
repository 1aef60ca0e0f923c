package com.garribex.common.bean;

/**
 * 描述：广告弹窗配置
 */
public class NovelAdvertBean {
}
