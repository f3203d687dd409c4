/*
 * A Swing text field whose document filters each insertion by a character class and an optional
 * maximum length. The static TYPE, read in createDefaultModel, picks which PlainDocument subclass
 * is built. JTextField's constructors call createDefaultModel, so TYPE must be set before a field
 * is constructed, and changing it later only affects fields created afterwards. Each inner
 * document accepts or rejects a whole inserted string by its first character, then reads the outer
 * field's limitCount at insert time. main builds a small demo window.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * 限制文本框
 * description: 输入长度、输入类型的构造器
 */
public class CommentTextField extends JTextField
{
	private static final long serialVersionUID = 1L;
	/**
	 * Maximum length; 0 means no limit. Otherwise an insert is accepted only while the current
	 * document length is below it. It is read lazily by the documents, so assigning it after
	 * super(...) still takes effect for later input.
	 */
	private int limitCount = 0;

	/**
	 * Values for TYPE; each maps to one inner document class in createDefaultModel.
	 */
	public static final int ONLYNUMBER = 1;
	public static final int ONLYLETTER = 2;
	public static final int NUMBER_LETTER = 3;
	public static final int ONLY_UPPERLETTER = 4;

	public static final int ONLY_LOWLETTER = 5;
	public static final int NOINPUTLIMIT = 6;

	/**
	 * Shared by every instance and read only while a field is being constructed, so one setting
	 * applies to all fields built until it is changed again.
	 */
	public static int TYPE = 0;

	/**
	 * 构造方法
	 * 
	 * @param columns
	 *            文本域显示的列数
	 */
	public CommentTextField(int columns) {
		// Leaves limitCount at 0, so input length is unlimited.
		super(columns);
	}

	/**
	 * 构造方法
	 * 
	 * @param columns
	 *            文本域显示的列数
	 * @param limitCount
	 *            文本域可输入的最大长度
	 */
	public CommentTextField(int columns, int limitCount) {
		super(columns);
		this.limitCount = limitCount;
	}

	/**
	 * 构造方法
	 * 
	 * @param text
	 *            编辑区中的初始化文本
	 * @param columns
	 *            文本域显示的列数
	 * @param limitCount
	 *            文本域可输入的最大长度
	 */
	public CommentTextField(String text, int columns, int limitCount) {
		// The initial text is inserted during super(...), so it passes through the document chosen
		// by TYPE, while limitCount is still 0.
		super(text, columns);
		this.limitCount = limitCount;
	}

	/**
	 * 根据TYPE创建对应模式的文档
	 */
	protected Document createDefaultModel() {
		// Runs inside the JTextField constructor, before this class's constructor bodies, so it
		// can rely only on static state such as TYPE, not on per-instance fields.
		Document doc = null;
		// 0 and any unknown value fall back to the plain JTextField document.
		switch (TYPE) {
		case 0:
			doc = super.createDefaultModel();
			break;
		case ONLYNUMBER:
			doc = new OnlyReceiveNumber();
			break;
		case ONLYLETTER:
			doc = new OnlyReceiveLetter();
			break;
		case NUMBER_LETTER:
			doc = new Number_Letter();
			break;
		case ONLY_UPPERLETTER:
			doc = new Only_UpperLetter();
			break;
		case ONLY_LOWLETTER:
			doc = new Only_LowLetter();
			break;
		case NOINPUTLIMIT:
			doc = new NoInputLimit();
			break;
		default:
			doc = super.createDefaultModel();
			break;
		}
		return doc;
	}

	/**
	 * 实现特定规则字符的文本格式化ONLYNUMBER
	 */
	class OnlyReceiveNumber extends PlainDocument {
		private static final long serialVersionUID = 1L;

		public void insertString(int offs, String str, AttributeSet attributes)
				throws BadLocationException {
			if (str == null) {
				// A null insert is silently ignored and leaves the document unchanged.
				return;
			}
			// The char is widened to int and compared against ASCII ranges, so only '0' to '9'
			// pass. For example, with limit 3, typing '7' into "12" is inserted, but typing it
			// into "123" is dropped.
			int i = str.charAt(0);
			if (i >= '0' && i <= '9') {
				if (limitCount == 0)
					super.insertString(offs, new String(str), attributes);
				else if (getLength() < limitCount)
					super.insertString(offs, new String(str), attributes);
			} else
				return;
		}
	}

	/**
	 * 实现特定规则字符的文本格式化ONLYLETTER
	 */
	class OnlyReceiveLetter extends PlainDocument {
		private static final long serialVersionUID = 1L;

		public void insertString(int offs, String str, AttributeSet attributes)
				throws BadLocationException {
			if (str == null) {
				return;
			}
			int i = str.charAt(0);
			// Only ASCII letters of either case pass; accented or non-Latin letters are rejected.
			if ((i >= 'A' && i <= 'Z') || (i >= 'a' && i <= 'z')) {
				if (limitCount == 0)
					super.insertString(offs, new String(str), attributes);
				else if (getLength() < limitCount)
					super.insertString(offs, new String(str), attributes);
			} else
				return;
		}
	}

	/**
	 * 实现特定规则字符的文本格式化NUMBER_LETTER
	 */
	class Number_Letter extends PlainDocument {
		private static final long serialVersionUID = 1L;

		public void insertString(int offs, String str, AttributeSet attributes)
				throws BadLocationException {
			if (str == null) {
				return;
			}
			int i = str.charAt(0);
			// Accepts ASCII letters or digits, combining the two previous classes.
			if ((i >= 'A' && i <= 'Z') || (i >= 'a' && i <= 'z')
					|| (i >= '0' && i <= '9')) {
				if (limitCount == 0)
					super.insertString(offs, new String(str), attributes);
				else if (getLength() < limitCount)
					super.insertString(offs, new String(str), attributes);
			} else
				return;
		}
	}

	/**
	 * 实现特定规则字符的文本格式化:Only_UpperLetter
	 */
	class Only_UpperLetter extends PlainDocument {
		private static final long serialVersionUID = 1L;

		public void insertString(int offs, String str, AttributeSet attributes)
				throws BadLocationException {
			if (str == null) {
				return;
			}
			int i = str.charAt(0);
			// Only 'A' to 'Z' pass; lowercase input is rejected rather than converted.
			if (i >= 'A' && i <= 'Z') {
				if (limitCount == 0)
					super.insertString(offs, new String(str), attributes);
				else if (getLength() < limitCount)
					super.insertString(offs, new String(str), attributes);
			} else
				return;
		}
	}

	/**
	 * 实现特定规则字符的文本格式化:Only_LowLetter
	 */
	class Only_LowLetter extends PlainDocument {
		private static final long serialVersionUID = 1L;

		public void insertString(int offs, String str, AttributeSet attributes)
				throws BadLocationException {
			if (str == null) {
				return;
			}
			int i = str.charAt(0);
			// Only 'a' to 'z' pass; uppercase input is rejected rather than converted.
			if (i >= 'a' && i <= 'z') {
				if (limitCount == 0)
					super.insertString(offs, new String(str), attributes);
				else if (getLength() < limitCount)
					super.insertString(offs, new String(str), attributes);
			} else
				return;
		}
	}

	/**
	 * 实现特定规则字符的文本格式化:不作限制
	 */
	class NoInputLimit extends PlainDocument {
		private static final long serialVersionUID = 1L;

		public void insertString(int offs, String str, AttributeSet attributes)
				throws BadLocationException {
			if (str == null) {
				return;
			}
			// No character check, so only the length limit applies.
			if (limitCount == 0)
				super.insertString(offs, new String(str), attributes);
			else if (getLength() < limitCount)
				super.insertString(offs, new String(str), attributes);
		}
	}

	/**
	 * Demo window showing a letter-only field limited to 5 characters beside a button and a text
	 * area.
	 */
	public static void main(String[] args) {
		JFrame f = new JFrame();
		JPanel p = new JPanel();
		JButton b = new JButton("add Text");
		// Must come before the field is created, because the document type is fixed during
		// construction.
		CommentTextField.TYPE = CommentTextField.ONLYLETTER;
		CommentTextField ft = new CommentTextField(13, 5);
		final JTextArea ta = new JTextArea(5, 10);
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setViewportView(ta);
		ta.setLineWrap(true);
		scrollPane.setBounds(115, 105, 300, 65);
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// Appends to the text area, not to the filtered field, so this text goes through
				// no filter.
				ta.append("ab");

			}
		});
		p.add(ft);
		p.add(b);
		p.add(scrollPane);
		f.getContentPane().add(p);
		f.setSize(200, 200);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.show();

	}

}
