/*
 * Checks that launching reaches the main screen with its four bottom tabs and, when logged out,
 * starts the login screen over it.
 */
package com.obvanor.showmestore.ui;

import com.obvanor.showmestore.ShopTestBase;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The program's start: from the launcher to the main screen. */
public class StartTest extends ShopTestBase {

    @Test
    public void launcherReachesMainWithItsTabsAndLoginOnTopWhenLoggedOut() {
        MainActivity main = launch();
        List<String> texts = shownTexts(main.getWindow().getDecorView());
        // The shown texts are passed as the failure message.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("首页", "分类", "购物车", "我的")));
        assertNotNull(follow(LoginActivity.class));
    }
}
