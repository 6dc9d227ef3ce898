package com.lw.innovationlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
public class LauncherTest {
    @Test
    public void startsAndMeasuresTheScreen() {
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        assertSame(launcher, Launcher.instance);
        assertEquals(1080, launcher.screenWidth);
        assertEquals(2400, launcher.screenHeight);
    }
}
