/*
 * Variant of the floating-hint field with no hint view. It inflates its own layout holding an
 * EditTextB2b, a show/hide label and an error view, configures them from the shared
 * EditTextFloatingHintB2b attributes, then applies the font weight to the field and error view.
 * Three things clear a shown error: any text change, through the watcher; leaving the field while
 * it is empty; and clearLine, which also empties the text.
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

public class EditTextFloatingHintB2b2 extends RelativeLayout {

    /**
     * Set by initViewsAndAnimations during construction and null before it, so inflation has to
     * run before any other method touches them.
     */
    private EditTextB2b editText;
    private TextViewB2b showHide;
    private TextViewB2b tvError;

    public EditTextFloatingHintB2b2(Context context) {
        super(context);
        // With no attributes the field becomes a plain text input, with the show/hide label gone
        // and the default typeface kept.
        initComponents(null);
    }

    public EditTextFloatingHintB2b2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponents(attrs);

        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextB2b, 0, 0);
        int fontWeight;

        try {
            // The weight defaults to 1 here but to 0 in the three-argument constructor.
            fontWeight = attributes.getInteger(2, 1);
        } finally {
            attributes.recycle();
        }

        if(!isInEditMode()) {
            editText.setTypeface(Application.getInstance().getTypeFace(fontWeight));
            tvError.setTypeface(Application.getInstance().getTypeFace(fontWeight));
        }
    }

    public EditTextFloatingHintB2b2(Context context, AttributeSet attrs, int defStyleAttr) {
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
            tvError.setTypeface(Application.getInstance().getTypeFace(fontWeight));
        }
    }

    public void focusChangeContent(boolean hasFocus){
        if(hasFocus){
            // Gaining focus puts the cursor after the last character; losing focus with an empty
            // field hides the error.
            editText.setSelection(getText().length());
        } else{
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
            // INVISIBLE keeps the row's height, so hiding an error does not move neighbouring
            // views.
            tvError.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Resource-id variant: it always shows the view and has no path for hiding it.
     */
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
        // Skips writes that leave the content unchanged, and ignores null. setText("x") over "x"
        // does nothing, so the watcher stays quiet and any error remains. Only a real change, or
        // "" over non-empty text, reaches the EditText.
        if ((text != null && text.length() > 0 && !text.toString().equals(getText())) || (text != null && text.length() == 0 && !getText().isEmpty())) {
            editText.setText(text);
        }
    }

    private void initComponents(AttributeSet attrs) {
        // The children must exist before setAttributes runs, since it sets their visibility, input
        // type and transformation method.
        initViewsAndAnimations(inflate(getContext(), R.layout.edit_text_floating_hint_b2b2, this));
        setAttributes(attrs);
    }

    private void initViewsAndAnimations(View view) {
        editText = view.findViewById(R.id.edit_text);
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
     * Codes read from attribute index 5, starting with TEXT = 0 above, and turned into InputType
     * bits by inputTypeSelector.
     */
    private static final int NUMBER = 1;
    private static final int EMAIL = 2;
    private static final int PASSWORD = 3;
    private static final int TEXT_AND_NUMBER = 4;
    private static final int PHONE = 5;
    private static final int TEXT_PERSON_NAME = 6;

    private void setAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.EditTextFloatingHintB2b);

        // The password flag at index 6 wins; the input type code at index 5 is read only when the
        // flag is false.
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

        attributes.getString(0);
        attributes.recycle();
    }

    private void inputTypeSelector(int type) {
        // Any code outside 0 to 6, such as the -1 returned when index 5 is missing, gets
        // TYPE_CLASS_TEXT from the default branch.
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

    private TextWatcher twValidation = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An edit made while error text is present clears and hides it; with no error shown
            // the call is skipped.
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
            // The field starts masked, so the first tap reveals it and sets the hide label, and
            // each later tap flips back by comparing with the shared PasswordTransformationMethod
            // instance.
            showHide.setOnClickListener(v -> {
                if (userEdit.getTransformationMethod() != PasswordTransformationMethod.getInstance()) {
                    userEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showHide.setText(getResources().getText(R.string.show));
                } else {
                    userEdit.setTransformationMethod(SingleLineTransformationMethod.getInstance());
                    showHide.setText(getResources().getText(R.string.hide));
                }
                // Puts the cursor back at the end after the transformation swap.
                userEdit.setSelection(userEdit.getText().length());
            });
        }
    }

    public void clearLine() {
        // Besides dropping the background drawable, this empties the field; the cleared text
        // passes through the watcher, so an error showing at that moment is cleared as well.
        editText.setBackground(null);
        editText.setText("");
    }
}
