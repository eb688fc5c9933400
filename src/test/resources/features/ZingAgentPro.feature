Feature: Zing Agent Pro

  Scenario: The sample sheet is downloaded, and a sheet of decisions uploaded
    Given Login into Zing Agent Pro application
    And Select "Active Users" Menu Type
    And "Download" the Sample xlsx file
    And "Upload" the Sample xlsx file

  Scenario: A new agent code is issued for the organisation
    Given Generate the new Agent ID

  Scenario: The agents show with their statuses, and the accepted one is an intermediary in BaNCS
    Given Login into Zing Agent Pro application
    And Select "Active Users" Menu Type
    And "Upload" the Sample xlsx file
    And verify the status of the agent in "ZING" application
      | TestData | TC_ZING_01 |
    And Login into the application as "User1"
    And check the Agent code in Bancs

  Scenario: An agent met twice in the uploaded sheet keeps its first decision
    Given Login into Zing Agent Pro application
    And Select "Active Users" Menu Type
    And "Upload" the Sample xlsx file
    And verify the status for the duplicate agent ID in "ZING" application
      | TestData | TC_ZING_02 |
