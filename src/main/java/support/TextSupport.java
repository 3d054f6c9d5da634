package support;

import com.base.text.util.TextViewUtils;

/** Another name for TextViewUtils: TextSupport.textOf is TextViewUtils.textOf. */
public class TextSupport extends TextViewUtils {
}
