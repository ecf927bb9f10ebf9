package com.rensatra.nxgjsgcl.Login;

import static org.junit.Assert.assertNotNull;

import com.rensatra.nxgjsgcl.AppTestBase;
import com.rensatra.nxgjsgcl.Main.HomeActivity;

import org.junit.Test;

public class RealLoginTest extends AppTestBase {

    @Test
    public void loginWithUserIdAndPasswordOpensHome() {
        HomeActivity home = loginReal("demo", "demo123");
        assertNotNull(home);
    }
}
