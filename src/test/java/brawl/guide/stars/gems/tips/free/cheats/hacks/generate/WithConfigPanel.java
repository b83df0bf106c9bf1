package brawl.guide.stars.gems.tips.free.cheats.hacks.generate;

import org.junit.After;
import org.junit.Before;

import panel.PanelServer;

/** For the tests of screens that fetch the config: a stand-in panel of their own serves Host.config("foto"). */
public abstract class WithConfigPanel {

    PanelServer panel;

    @Before
    public void startPanel() throws Exception {
        panel = Host.panel(Host.config("foto"));
    }

    @After
    public void stopPanel() {
        panel.stop();
    }
}
