package androidx.databinding;

/**
 * The app's merged data binding mapper, which the data binding compiler generates for the app: DataBindingUtil
 * creates it and asks it for the binding class of every layout it inflates or binds. It holds each module's mapper
 * (the app module's brings in the others through collectDependencies). They are named rather than linked, so a
 * module whose mapper is not in the build is left out; the others still answer.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper("com.garrefen.user");
    addMapper("com.garrefen.library");
    addMapper("com.garrefen.userauth");
    addMapper("com.garrefen.userpostbooking");
    addMapper("com.garrefen.userprebooking");
    addMapper("com.garrefen.userprofile");
    addMapper("com.garrefen.userwidget");
  }
}
