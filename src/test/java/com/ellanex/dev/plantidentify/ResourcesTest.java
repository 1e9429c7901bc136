package com.ellanex.dev.plantidentify;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The linked resources: the navigation graph that MainActivity's nav host inflates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)   // until PlantApp compiles
public class ResourcesTest {
    @Test
    public void navigationGraphStartsAtSplashAndLeadsHome() {
        Context context = RuntimeEnvironment.getApplication();
        NavigatorProvider provider = new NavigatorProvider();
        provider.addNavigator(new FragmentNavigator(context, null, 0));
        provider.addNavigator(new DialogFragmentNavigator(context, null));
        provider.addNavigator(new androidx.navigation.NavGraphNavigator(provider));
        NavGraph graph = new NavInflater(context, provider).inflate(R.xml.nav_graph);
        assertEquals(R.id.splashFragment, graph.getStartDestination());
        NavDestination splash = graph.findNode(R.id.splashFragment);
        assertEquals(R.id.homeFragment, splash.getAction(R.id.action_splashFragment_to_homeFragment).getDestinationId());
    }
}
