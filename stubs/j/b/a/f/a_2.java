package j.b.a.f;

/** Short name of the app's list-row model base, app.model.ListItem. */
public abstract class a_2 extends app.model.ListItem {
}
