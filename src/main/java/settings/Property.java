package settings;

/**
 * One setting of a properties file: a name and its value, kept as text.
 */
public class Property
	{
	private String name;
	private String value;

	public Property(String name, String value)
		{
		this.name = name;
		this.value = value;
		}
	public String getName()
		{
		return name;
		}
	public String getValue()
		{
		return value;
		}
	public void setValue(String value)
		{
		this.value = value;
		}
	/**
	 * Da li vrednost sadrzi trazeni tekst, bez obzira na velika i mala slova.
	 */
	public static boolean sadrzi(String value, String searched)
		{
		return value.toLowerCase().contains(searched.toLowerCase());
		}
	}
