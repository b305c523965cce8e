package com.lib.common.util;

/**
 * Carries no fields; IDetailView.loadZYDone takes a list of them.
 */
public class CommonZYVo {
}
