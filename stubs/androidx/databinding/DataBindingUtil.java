/*
 * Stand-in for androidx.databinding's DataBindingUtil (the data-binding runtime is not served):
 * inflates or sets a layout and hands its root to the app's generated DataBinderMapperImpl, found
 * by the app's package name, and to the mappers that it depends on.
 */
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class DataBindingUtil {
    private static final Map<String, DataBinderMapper> sMappers = new HashMap<>();

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // As in inflate below, only the last child of the content view is bound, where the library
        // binds every view the layout added.
        return bind(null, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            // With attachToParent the library binds all views the layout added, but this stub
            // binds only the parent's last child.
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(null, view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        DataBinderMapper mapper = mapperFor(root.getContext());
        ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
        if (binding == null) {
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                binding = dependency.getDataBinder(component, root, layoutId);
                if (binding != null) {
                    break;
                }
            }
        }
        return (T) binding;
    }

    private static synchronized DataBinderMapper mapperFor(Context context) {
        String packageName = context.getApplicationContext().getPackageName();
        DataBinderMapper mapper = sMappers.get(packageName);
        if (mapper == null) {
            try {
                mapper = (DataBinderMapper) Class.forName(packageName + ".DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No DataBinderMapperImpl in " + packageName, e);
            }
            sMappers.put(packageName, mapper);
        }
        return mapper;
    }
}
