/*
 * Compound input field that inflates a layout holding an EditTextB2b, a TextInputLayout showing an
 * uppercased hint, a show/hide label and an error text view. Construction inflates these children
 * first. It then reads the EditTextFloatingHintB2b attributes to choose the input type, password
 * masking and hint, and only after that applies the font weight to the field, hint and error view.
 * While an error is shown, any text edit clears it through a TextWatcher. setText skips writes
 * that would not change the content, so those writes leave an error in place.
 */
package com.zenvalix.util.ui.editText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.zenvalix.Application;
import com.zenvalix.R;
import com.zenvalix.util.ui.textview.TextViewB2b;
import com.google.android.material.textfield.TextInputLayout;

public class EditTextFloatingHintB2b extends RelativeLayout {

    /**
     * All four are null until initViewsAndAnimations runs, so every method here depends on the
     * constructor having inflated the layout first.
     */
    private EditTextB2b editText;
    private TextInputLayout tvHint;
    private TextViewB2b showHide;
    private TextViewB2b tvError;

    public EditTextFloatingHintB2b(Context context) {
        super(context);
        // Null attributes make setAttributes use its defaults: no password toggle, plain
        // text-class input, the hint view hidden, and no typeface applied.
        initComponents(null);
    }

    public EditTextFloatingHintB2b(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponents(attrs);

        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextB2b, 0, 0);
        int fontWeight;

        try {
            // The weight defaults to 1 here but to 0 in the three-argument constructor; inflation
            // above has to come first because the typeface step dereferences editText, tvHint and
            // tvError.
            fontWeight = attributes.getInteger(2, 1);
        } finally {
            attributes.recycle();
        }

        if(!isInEditMode()) {
            editText.setTypeface(Application.getInstance().getTypeFace(fontWeight));
            tvHint.setTypeface(Application.getInstance().getTypeFace(fontWeight));
            tvError.setTypeface(Application.getInstance().getTypeFace(fontWeight));
        }
    }

    public EditTextFloatingHintB2b(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initComponents(attrs);

        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextB2b, 0, 0);
        int fontWeight;

        try {
            fontWeight = attributes.getInteger(2, 0);
        } finally {
            attributes.recycle();
        }

        if(!isInEditMode()) {
            editText.setTypeface(Application.getInstance().getTypeFace(fontWeight));
            tvHint.setTypeface(Application.getInstance().getTypeFace(fontWeight));
            tvError.setTypeface(Application.getInstance().getTypeFace(fontWeight));
        }
    }

    public void focusChangeContent(boolean hasFocus){
        if(hasFocus){
            editText.setSelection(getText().length());
        } else{
            // Leaving the field while it is empty hides any error, so an empty field left behind
            // shows no message.
            if(editText.getText().length() == 0){
                setErrorText(null);
            }
        }
    }

    public void setErrorText(CharSequence errorMessage) {
        if (errorMessage != null) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(errorMessage);
        } else {
            tvError.setText("");
            // INVISIBLE rather than GONE keeps the error row's space, so views below do not shift
            // when an error appears or clears.
            tvError.setVisibility(View.INVISIBLE);
        }
    }

    public void setErrorText(int errorId) {
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(errorId);
    }

    public TextViewB2b getTvError() {
        return tvError;
    }

    public String getTrimmedText() {
        return getText().trim();
    }

    public EditTextB2b getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(@Nullable CharSequence text) {
        // Writes only when the content would change: either non-empty text that differs from the
        // current text, or empty text while the field holds something; null is ignored. With "abc"
        // showing, setText("abc") does nothing, so the TextWatcher does not fire and a displayed
        // error stays. setText("") on an empty field is skipped the same way.
        if ((text != null && text.length() > 0 && !text.toString().equals(getText())) || (text != null && text.length() == 0 && !getText().isEmpty())) {
            editText.setText(text);
        }
    }

    private void initComponents(AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's children to this RelativeLayout.
        // setAttributes runs afterwards because it configures those children.
        initViewsAndAnimations(inflate(getContext(), R.layout.edit_text_floating_hint_b2b, this));
        setAttributes(attrs);
    }

    private void initViewsAndAnimations(View view) {
        editText = view.findViewById(R.id.edit_text);
        tvHint = view.findViewById(R.id.hint);
        showHide = view.findViewById(R.id.show_hide);
        tvError = view.findViewById(R.id.tv_error);
        editText.addTextChangedListener(twValidation);
        setErrorText(null);
    }

    /**************************************************************
     ********************* Input Type *****************************
     **************************************************************/
    private static final int TEXT = 0;
    /**
     * Codes expected at attribute index 5, starting with TEXT = 0 above; inputTypeSelector maps
     * each code to InputType bits.
     */
    private static final int NUMBER = 1;
    private static final int EMAIL = 2;
    private static final int PASSWORD = 3;
    private static final int TEXT_AND_NUMBER = 4;
    private static final int PHONE = 5;
    private static final int TEXT_PERSON_NAME = 6;

    private void setAttributes(AttributeSet attrs) {
        String hint;
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.EditTextFloatingHintB2b);

        // Index 6 is the password flag, index 5 the input type code and index 0 the hint. When the
        // flag is true, PASSWORD is used and the index 5 code is never read.
        boolean password = attributes.getBoolean(6, false);
        showHide.setVisibility(password ? View.VISIBLE : View.GONE);

        if (password) {
            inputTypeSelector(PASSWORD);
            togglePasswordVisibility(editText, showHide);
        } else {
            editText.setTransformationMethod(SingleLineTransformationMethod.getInstance());
            inputTypeSelector(attributes.getInt(5, -1));
        }

        editText.setImeActionLabel("", EditorInfo.IME_ACTION_GO);

        hint = attributes.getString(0);
        // A null or empty hint hides the TextInputLayout with GONE, so it takes no space.
        if(hint != null && !hint.equals("")) {
            setHintText(hint);
        } else{
            tvHint.setVisibility(View.GONE);
        }
        attributes.recycle();
    }

    private void inputTypeSelector(int type) {
        // Codes outside 0 to 6, including the -1 returned when index 5 is missing, reach the
        // default branch and get TYPE_CLASS_TEXT. PHONE (5) ORs the number and phone class bits
        // together.
        switch (type) {
            case TEXT:
                editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                break;
            case TEXT_AND_NUMBER:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case NUMBER:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case EMAIL:
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case PASSWORD:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case PHONE:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_CLASS_PHONE);
                break;
            case TEXT_PERSON_NAME:
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
    }

    public void setInputType() {
        // Uses the same bits as the TEXT code and can be called after construction to replace the
        // type chosen from XML.
        editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    public void setHintText(CharSequence hintText) {
        // hintText must be non-null; it is uppercased with the default locale before going to the
        // TextInputLayout.
        tvHint.setHint(hintText.toString().toUpperCase());
    }

    private TextWatcher twValidation = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Checks the length first, so typing while no error is shown does not rewrite the
            // error view on every keystroke.
            if (getTvError().getText().length() > 0) {
                setErrorText(null);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void togglePasswordVisibility(final EditText userEdit, final TextViewB2b showHide) {
        if (userEdit != null && showHide != null) {
            userEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            showHide.setOnClickListener(v -> {
                // Compares by identity with the shared PasswordTransformationMethod instance. The
                // field starts masked, so the first tap takes the else branch, reveals the text
                // and sets the label to the hide string. The next tap masks it again and shows the
                // show string.
                if (userEdit.getTransformationMethod() != PasswordTransformationMethod.getInstance()) {
                    userEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showHide.setText(getResources().getText(R.string.show));
                } else {
                    userEdit.setTransformationMethod(SingleLineTransformationMethod.getInstance());
                    showHide.setText(getResources().getText(R.string.hide));
                }
                userEdit.setSelection(userEdit.getText().length());
            });
        }
    }

    public void clearLine() {
        // Removes only the field's background drawable; the text and any error are left as they
        // are.
        editText.setBackground(null);

    }
}
