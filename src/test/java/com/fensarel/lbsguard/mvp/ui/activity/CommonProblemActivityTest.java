/*
 * Opens CommonProblemActivity and checks that its question text is filled in on creation and
 * begins with the 问： marker.
 */
package com.fensarel.lbsguard.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonProblemActivityTest {

    @Test
    public void showsTheQuestions() {
        CommonProblemActivity screen = Robolectric.setupActivity(CommonProblemActivity.class);
        assertTrue(screen.problemText.getText().toString().startsWith("问："));
    }
}
